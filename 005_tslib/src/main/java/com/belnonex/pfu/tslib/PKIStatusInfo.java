/*
 * Holds the status, status text and failure info of a timestamp response. The constants name the
 * status codes and the failinfo numbers, which skip values, so failinfo is not a contiguous range.
 * Values are set once through the protected constructor and only read afterwards.
 */
package com.belnonex.pfu.tslib;

public class PKIStatusInfo {
	// status
	public final static int granted = 0;
	public final static int grantedWithMods = 1;
	public final static int rejection = 2;
	public final static int waiting = 3;
	public final static int revocationWarning = 4;
	public final static int revocationNotification = 5;
	
	// failinfo
	public final static int badAlg = 0;
	public final static int badRequest = 2;
	public final static int badDataFormat = 5;
	public final static int timeNotAvailable = 14;
	public final static int unacceptedPolicy = 15;
	public final static int unacceptedExtension = 16;
	public final static int addInfoNotAvailable = 17;
	public final static int systemFailure = 25;

	private int m_status;
  private String m_statusstring;
  private int m_failinfo;

  protected PKIStatusInfo(int status, String statusstring, int failinfo) {
  	m_status = status;
  	m_statusstring = statusstring;
  	m_failinfo = failinfo;
  }

  public int getStatus() { return m_status; }
  public String getStatusString() { return m_statusstring; }
  public int getFailInfo() { return m_failinfo; }

  /**
   * Statuses 0 and 1 print only the code. Status 2 with failinfo 14 prints "status = 2, failinfo =
   * 14", then a newline and the status text, which shows as "null" when absent.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    int status = getStatus();
    sb.append("status = " + status);
    if (status != granted && status != grantedWithMods) {
      sb.append(", failinfo = " + getFailInfo() + "\n" + getStatusString());
    }
    return sb.toString();
  }
}

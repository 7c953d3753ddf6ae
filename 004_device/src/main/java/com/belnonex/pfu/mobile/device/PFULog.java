package com.belnonex.pfu.mobile.device;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Used to print log.
 */
class PFULog
{
	
	/**Disable print any log level*/
    public static final int LOG_LEVEL_NOLOG = 0;
    
   	/**Print Error log level only*/
    public static final int LOG_LEVEL_ERROR = 1;

   	/**Print Info & Error log level*/
    public static final int LOG_LEVEL_INFO = 2;
    
   	/**Print all log level*/
    public static final int LOG_LEVEL_DEBUG = 3;
	
    /**
     * Created on the first getInstance call and shared by all callers after that.
     */
    private static PFULog m_mylog = null;
    private int m_logLevel = LOG_LEVEL_ERROR;
    /**
     * Static, so one context serves every log broadcast. It must be set through setContext before
     * the first message or exception is sent.
     */
    private static Context m_appContext = null; 
    
    /**
     * This method is used to retrieve the singleton of PFULog.
     * @return PFULog instance.
     */
    public static PFULog getInstance()
    {
    	if(m_mylog == null)
    	{
    		m_mylog = new PFULog();
    		return m_mylog;
    	}
		return m_mylog;
    }
    
    /**
     * This method is used to set the application context.
     */
    public static void setContext(Context context)
	{
	   	m_appContext = context;
    }
    
    /**
     * This method is used to set the log level.
     * @param logLevel - log level
     * <br> For detail see LOG_LEVEL series.
     */
    public void setLogLevel(int logLevel)
    {
    	// An out-of-range level is dropped silently, with no error returned.
    	if(logLevel < LOG_LEVEL_NOLOG || logLevel > LOG_LEVEL_DEBUG)
			return;
		else
		{
			m_logLevel = logLevel;
		}
    }
    
    /**
     * This method is used to get the log level.
     * @return  return current log level.
     */
    public int getLogLevel()
	{
		return m_logLevel;
	}
	
    /**
     * This method is used to broadcast a log message.
     * @param tag - used to identify the source of a log message, usually the class name.
     * @param log - The message you would like logged.
     * @param level - the level of log message. Must be the LOG_LEVEL series.
     */
    public void addLog(String tag, String log, int level)
	{
    	// A lower number means more severe. With the level at ERROR (1), messages of level 0 and 1
    	// are sent, and INFO (2) and DEBUG (3) are not. A message of level 0 is still sent when
    	// the level is LOG_LEVEL_NOLOG.
    	if(level <= m_logLevel)
    	{
	    	printLogToFile(tag, log);
    	}
	}
	
	/**
	 * This method is used to broadcast the Exception log.
	 * @param e - exception to log.
	 * @param logLevel - the level of log message. Must be the LOG_LEVEL series.
	 */
	public void printExceptionLog(Throwable e, int logLevel)
	{
		// Uses the same rule as addLog, and a null exception is ignored. The text carries no tag,
		// time or caller location.
		if(logLevel > m_logLevel ||e == null)
			return;
		String tempLog = null;
		if(e.getMessage() != null)
			tempLog = "Throw an Exception : "+"Message " + e.getMessage();
		else
			tempLog = "Throw an Exception : ";
		StackTraceElement[] trace = e.getStackTrace();
		for(int i = 0; i < trace.length; i++)
		{
			tempLog +="\n"+"at " +trace[i].toString();
		}
		
	    LocalBroadcastManager localBM = LocalBroadcastManager.getInstance(m_appContext);
	    Intent aIntent = new Intent(PFUNotification.ACTION_PFU_LOG_OUTPUT);
	    aIntent.putExtra(PFUNotification.EXTRA_DATA_PFU_LOG_OUTPUT, tempLog);
	    localBM.sendBroadcast(aIntent);
	}

    /**
     * Builds one line and sends it as a local broadcast. Nothing is written to a file here.
     */
    private void printLogToFile(String tag, String log) {
 
        String tempLog = null;
        String time = null;
        Date currentTime = new Date();//获取当前时间 
        try
        {
        	// If formatting fails, the error is swallowed and time stays null, so the line then
        	// shows "null" in place of the time.
        	SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        	time = formatter.format(currentTime);
    	}
        catch (Throwable e)
        {
        }
        
        String cn = "";
        String mn = "";
        int  ln = -1;
    	// Takes the first frame in this package whose class name does not contain PFULog, which is
    	// the frame that called into the logger. If no frame matches, class and method stay empty
    	// and the line number stays -1.
    	StackTraceElement[] stacks=Thread.currentThread().getStackTrace();
        for(int i = 0; i < stacks.length; i++)
        {
        	if(stacks[i].getClassName().contains("com.belnonex.pfu.mobile.device")&& !stacks[i].getClassName().contains("PFULog"))
        	{
        		ln = stacks[i].getLineNumber();
        		mn = stacks[i].getMethodName();
        		cn = stacks[i].getClassName();
        		break;
        	}
        }	
        
        // Gives "at <class>.<method> (<time> <tag> <log>)(Line:<n>)". The tag and its space are
        // left out when the tag is null or empty.
        if(tag == null || "".equals(tag))
        	tempLog = "at " + cn + "." + mn+" " + "("+time+ " "  +log+")"+"(Line:"+ln+")";
        else
        	tempLog = "at " + cn + "." + mn+" " + "("+time+ " " + tag + " "+log+")"+"(Line:"+ln+")";
        
	    LocalBroadcastManager localBM = LocalBroadcastManager.getInstance(m_appContext);
	    Intent aIntent = new Intent(PFUNotification.ACTION_PFU_LOG_OUTPUT);
	    aIntent.putExtra(PFUNotification.EXTRA_DATA_PFU_LOG_OUTPUT, tempLog);
	    localBM.sendBroadcast(aIntent);
    }
    
}

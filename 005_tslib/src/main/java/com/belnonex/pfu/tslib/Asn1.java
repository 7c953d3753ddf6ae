/*
 * Parses just enough DER to walk encoded structures by byte offset. get_asn1_tl reads the length
 * header after a tag, and get_asn1_inner lists the child offsets of a constructed element.
 * get_asn1_inner_idx picks one child as an {offset,length} pair, and the value getters turn one
 * whole element into bytes, a string or a dotted OID. The methods that take an element's start and
 * total length return null when that length disagrees with the header, so callers chain them by
 * feeding one result's offset and length into the next call.
 */
package com.belnonex.pfu.tslib;

import java.util.ArrayList;
import java.util.List;

class Asn1{
  static final byte T_BOOL=1;
  static final byte T_INT=2;
  static final byte T_OCTET=4;
  static final byte T_NULL=5;
  static final byte T_OID=6;
  static final byte T_UTF8=12;
  static final byte T_GTIME=24;
  static final byte T_SEQ=48;
  static final byte T_SET=49;
  static final byte T_CTX0=(byte)0xa0;

  /**
   * Returns {offset,length} of child number inneridx. A koteicnt above 0 demands exactly that many
   * children, and a nonzero tag demands that the child starts with that tag byte. The length runs
   * to the next child's offset, or to stpos+len for the last child, which equals the child's
   * encoded size because get_asn1_inner checked that the children tile the parent.
   */
  static int[] get_asn1_inner_idx(byte[] bsrc,
                                  int stpos,
                                  int len,
                                  int inneridx,
                                  int koteicnt,
                                  Byte tag){
    int[] innerpos;

    innerpos=get_asn1_inner(bsrc,stpos,len);

    if (innerpos==null) return null;
    if (inneridx>=innerpos.length) return null;
    if (koteicnt>0 && koteicnt!=innerpos.length) return null;

    int pos1=innerpos[inneridx];
    int pos2=(inneridx==(innerpos.length-1)) ? stpos+len
                                             : innerpos[inneridx+1] ;
    if (tag.byteValue()!=0 && bsrc[pos1]!=tag.byteValue()) return null;

    int outpos=pos1;
    int outlen=pos2-pos1;

    return new int[]{outpos,outlen};
  }
  //end of int[] get_asn1_inner_idx()

  static byte[] get_octetval(byte[] bsrc,int stpos,int len){
    if (bsrc[stpos]!=T_OCTET) return null;

    int[] lens=new int[2];

    if (!get_asn1_tl(bsrc,stpos,lens)) return null;
    // Only a single complete element of exactly len bytes is accepted; the 1 counts the tag byte.
    if (1+lens[0]+lens[1]!=len) return null;

    int pos=stpos+1+lens[0];
    int datalen=lens[1];

    byte[] ret=new byte[datalen];

    System.arraycopy(bsrc,pos,ret,0,datalen);

    return ret;
  }
  //end of byte[] get_octetval()

  static String get_strval(byte[] bsrc,int stpos,int len){
    int[] lens=new int[2];

    if (!get_asn1_tl(bsrc,stpos,lens)) return null;
    if (1+lens[0]+lens[1]!=len) return null;

    int pos=stpos+1+lens[0];
    int datalen=lens[1];

    // No tag check here, and the bytes are decoded with the platform default charset.
    return new String(bsrc,pos,datalen);
  }
  //end of String get_strval()

  static String get_oidstr(byte[] src,int pos,int len){
    int[] lens=new int[2];

    // tag=06
    if (!get_asn1_tl(src,pos,lens)) return null;
    if (1+lens[0]+lens[1]!=len)     return null;
    pos+=(1+lens[0]);
    len=lens[1];

    StringBuilder sb=new StringBuilder();
    
    // The first byte packs the first two arcs as 40*x+y, and values of 80 and above belong to arc
    // 2: 136 gives x=3, y=16, which is folded to 2.56.
    int top=src[pos]&0xff;
    int x=top/40;
    int y=top%40;
    if (x>2){
      y=y+(x-2)*40;
      x=2;
    }
    sb.append(x+"."+y);

    int value=0;
    for (int i=pos+1;i<(pos+len);i++){
      int src1=src[i]&0xff;
      // Later arcs are base-128 with the high bit marking continuation, e.g. 0x86 0x48 gives
      // (6<<7)|0x48 = 840.
      value=(value<<7)|(src1&0x7f);
      if ((src1&0x80)==0){
        sb.append("."+value);
        value=0;
      }
    }
    return sb.toString();
  }
  //end of get_oidstr()

  static int[] get_asn1_inner(byte[] bsrc,int stpos,int len){
    int[] lens=new int[2];

    if (!get_asn1_tl(bsrc,stpos,lens)) return null;
    if (1+lens[0]+lens[1]!=len) return null;

    int pos=stpos+1+lens[0];
    int enpos=stpos+len;

    List<Integer> list=new ArrayList<Integer>();
    while (true){
      // Returns null when fewer than two bytes remain for the next tag and length, so an empty
      // constructed element also yields null.
      if (pos+1>=enpos) return null;
      if (!get_asn1_tl(bsrc,pos,lens)) return null;
      int curlen=1+lens[0]+lens[1];
      if (pos+curlen>enpos) return null;
      list.add(pos);
      pos+=curlen;
      // Ends only when the children stop exactly at the parent's end. For example, 30 06 02 01 05
      // 04 01 AA at stpos gives child offsets stpos+2 and stpos+5.
      if (pos==enpos) break;
    }

    int cnt=list.size();
    int[] ret=new int[cnt];
    for (int i=0;i<cnt;i++) ret[i]=list.get(i);

    return ret;
  }
  //end of int[] get_asn1_inner()

  static boolean get_asn1_tl(byte[] bsrc,int pos,int[] lens){
    // lens[0] gets the count of length bytes including this one, and lens[1] gets the content
    // length, so an element spans 1+lens[0]+lens[1] bytes; 04 81 C8 gives 2 and 200, 203 bytes in
    // all. Only the short form and one- or two-byte long forms are handled, and 0x80 or 0x83 and
    // up return false.
    int len1=bsrc[pos+1]&0xff;
    int lenlen;
    if (len1<0x80)        lenlen=1;
    else if (len1==0x81)  lenlen=2;
    else if (len1==0x82)  lenlen=3;
    else                  return false;

    if (pos+1+lenlen>bsrc.length) return false;

    int datalen;
    if (lenlen==1){
      datalen=len1;
    }else if (lenlen==2){
      datalen=bsrc[pos+2]&0xff;
    }else if (lenlen==3){
      datalen=((bsrc[pos+2]&0xff)<<8)+
              (bsrc[pos+3]&0xff);
    }else{
      return false;
    }

    // False when the content would run past the end of the array.
    if (pos+1+lenlen+datalen>bsrc.length) return false;

    lens[0]=lenlen;
    lens[1]=datalen;

    return true;
  }
  //end of get_asn1_tl()
}
//end of class Asn1

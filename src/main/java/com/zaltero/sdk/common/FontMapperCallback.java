/*
 * Wraps a native font mapping callback by pointer and forwards mapFont and release to JNI; mapFont
 * returns a FontMapResult that owns its native memory.
 */
package com.zaltero.sdk.common;

public class FontMapperCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public FontMapperCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FontMapperCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * When this wrapper owns the native object, ownership is cleared and
   * UnsupportedOperationException is thrown before the pointer is zeroed; otherwise the pointer is
   * just zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public FontMapResult mapFont(String face_name, boolean serif, int charset, int bold, int italic, int pitch_family) {
    return new FontMapResult(CommonModuleJNI.FontMapperCallback_mapFont(swigCPtr, this, face_name, serif, charset, bold, italic, pitch_family), true);
  }
  
  public void release() {
    CommonModuleJNI.FontMapperCallback_release(swigCPtr, this);
  }

}

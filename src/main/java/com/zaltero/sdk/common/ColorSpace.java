/*
 * Wraps a native color space object through JNI. Each method passes the stored native pointer and
 * this object to a CommonModuleJNI call. Each converted Color comes back as a new wrapper that
 * owns its native memory. Instances are built from a type code, copied from another wrapper, or
 * adopted from a raw pointer.
 */
package com.zaltero.sdk.common;

import com.zaltero.sdk.PDFException;

public class ColorSpace extends Base {
  private transient long swigCPtr;

  public ColorSpace(long cPtr, boolean cMemoryOwn) {
    super(CommonModuleJNI.ColorSpace_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so the copy constructor hands 0 to the native copy call when src is null.
   */
  public static long getCPtr(ColorSpace obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Render intent codes 0 to 3, passed as render_intent to the convertColor overloads.
   */
  public final static int e_RenderIntentPerceptual = 0;
  public final static int e_RenderIntentRelColorimetric = 1;
  public final static int e_RenderIntentSaturation = 2;
  public final static int e_RenderIntentAbsColorimetric = 3;

  public Color convertColor(Color color) throws PDFException {
    return new Color(CommonModuleJNI.ColorSpace_convertColor__SWIG_0(swigCPtr, this, Color.getCPtr(color), color), true);
  }

  /**
   * Frees native memory only when this wrapper owns it, then zeroes the pointer so repeat calls do
   * nothing, and finally lets Base release its own pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CommonModuleJNI.delete_ColorSpace(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  @Override 
  protected void finalize() { 
    delete();
  }

  public int getColorSpaceType() {
    return CommonModuleJNI.ColorSpace_getColorSpaceType(swigCPtr, this);
  }

  public int getComponentCount() {
    return CommonModuleJNI.ColorSpace_getComponentCount(swigCPtr, this);
  }

  public boolean isEmpty() {
    return CommonModuleJNI.ColorSpace_isEmpty(swigCPtr, this);
  }

  public Color convertColor(int render_intent, int width, int height) throws PDFException {
    return new Color(CommonModuleJNI.ColorSpace_convertColor__SWIG_1(swigCPtr, this, render_intent, width, height), true);
  }

  public ColorSpace(int color_space_type) {
    this(CommonModuleJNI.new_ColorSpace__SWIG_0(color_space_type), true);
  }

  public Color convertColor(int render_intent, int width, int height, int pitch) throws PDFException {
    return new Color(CommonModuleJNI.ColorSpace_convertColor__SWIG_2(swigCPtr, this, render_intent, width, height, pitch), true);
  }

  public ColorSpace(ColorSpace src) {
    this(CommonModuleJNI.new_ColorSpace__SWIG_1(getCPtr(src), src), true);
  }

}

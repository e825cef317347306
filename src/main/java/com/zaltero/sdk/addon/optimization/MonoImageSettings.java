/*
 * Java handle to a native settings object for monochrome images, built like ImageSettings: it
 * holds its native pointer, sends isEmpty and the four setters to OptimizationModuleJNI, and
 * releases the native object through delete or finalize. Instances made by the no-argument or copy
 * constructor own their native object.
 */
package com.zaltero.sdk.addon.optimization;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.Base;

public class MonoImageSettings extends Base {
  /**
   * Unconverted native pointer; the converted one lives in Base, and this one becomes 0 after
   * delete.
   */
  private transient long swigCPtr;
  
  /**
   * Wraps an existing native pointer; pass memoryOwn false when something else frees it, so delete
   * only drops the pointer.
   */
  public MonoImageSettings(long cPtr, boolean memoryOwn) {
    super(OptimizationModuleJNI.MonoImageSettings_SWIGUpcast(cPtr), memoryOwn);
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(MonoImageSettings settings) {
    return (settings == null) ? 0L : settings.swigCPtr;
  }
  
  public MonoImageSettings() {
    this(OptimizationModuleJNI.new_MonoImageSettings__SWIG_0(), true);
  }
  
  @Override
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        OptimizationModuleJNI.delete_MonoImageSettings(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  protected void finalize() {
    delete();
  }
  
  public static final int e_StretchOff = 0;
  
  public static final int e_StretchDownsample = 4;
  
  public static final int e_StretchInterpol = 32;
  
  public static final int e_StretchBicubic = 128;
  
  public static final int e_StretchNoSmooth = 256;
  
  /**
   * CCITT3, CCITT4 and RunLength (10001, 10002, 10008) appear only here, not in ImageSettings.
   */
  public static final int e_ImageCompressCCITT3 = 10001;
  
  public static final int e_ImageCompressCCITT4 = 10002;
  
  public static final int e_ImageCompressRunLength = 10008;
  
  public static final int e_ImageCompressHigh = 10003;
  
  public static final int e_ImageCompressjpeg2 = 10004;
  
  public static final int e_ImageCompressRetain = 10007;
  
  /**
   * This class has two quality values, 1 for Lossless and 2 for Lossy, unlike the 1 to 5 range in
   * ImageSettings.
   */
  public static final int e_ImageCompressQualityLossless = 1;
  
  public static final int e_ImageCompressQualityLossy = 2;
  
  public boolean isEmpty() {
    return OptimizationModuleJNI.MonoImageSettings_isEmpty(this.swigCPtr, this);
  }
  
  public void setCompressionMode(int compression_mode) throws PDFException {
    OptimizationModuleJNI.MonoImageSettings_setCompressionMode(this.swigCPtr, this, compression_mode);
  }
  
  public void setImageDPI(int image_dpi) throws PDFException {
    OptimizationModuleJNI.MonoImageSettings_setImageDPI(this.swigCPtr, this, image_dpi);
  }
  
  /**
   * The quality value is handed to native code without any check in Java.
   */
  public void setQuality(int quality) throws PDFException {
    OptimizationModuleJNI.MonoImageSettings_setQuality(this.swigCPtr, this, quality);
  }
  
  public void setStretchMode(int stretch_mode) throws PDFException {
    OptimizationModuleJNI.MonoImageSettings_setStretchMode(this.swigCPtr, this, stretch_mode);
  }
  
  /**
   * Copies another instance through new_MonoImageSettings__SWIG_1 and owns the copy; a null source
   * becomes pointer 0.
   */
  public MonoImageSettings(MonoImageSettings monoImageSetting) {
    this(OptimizationModuleJNI.new_MonoImageSettings__SWIG_1(getCPtr(monoImageSetting), monoImageSetting), true);
  }
  
}

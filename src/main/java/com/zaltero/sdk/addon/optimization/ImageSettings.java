/*
 * Java handle to a native image settings object: it keeps the native pointer, forwards isEmpty and
 * each setter to OptimizationModuleJNI, and frees the native object in delete. The no-argument and
 * copy constructors both pass memoryOwn true, so those instances free their own native object.
 */
package com.zaltero.sdk.addon.optimization;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.Base;

public class ImageSettings extends Base {
  /**
   * Pointer for this class, while Base holds the upcast one; it is reset to 0 by delete.
   */
  private transient long swigCPtr;

  /**
   * Gives Base the pointer converted by ImageSettings_SWIGUpcast and keeps the unconverted one
   * here; memoryOwn true makes delete free the native object.
   */
  public ImageSettings(long cPtr, boolean memoryOwn) {
    super(OptimizationModuleJNI.ImageSettings_SWIGUpcast(cPtr), memoryOwn);
    this.swigCPtr = cPtr;
  }

  /**
   * Maps a null settings object to 0L, so passing null to the copy constructor sends 0 to native
   * code.
   */
  public static long getCPtr(ImageSettings settings) {
    return (settings == null) ? 0L : settings.swigCPtr;
  }
  public ImageSettings() {
    this(OptimizationModuleJNI.new_ImageSettings__SWIG_0(), true);
  }

  @Override
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        OptimizationModuleJNI.delete_ImageSettings(this.swigCPtr);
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
   * Quality levels run from 1 (Minimum) through 5 (Maximum), with Low, Medium and High as 2, 3 and
   * 4.
   */
  public static final int e_ImageCompressQualityLow = 2;

  public static final int e_ImageCompressQualityMedium = 3;

  public static final int e_ImageCompressQualityHigh = 4;

  public static final int e_ImageCompressQualityMinimum = 1;

  public static final int e_ImageCompressQualityMaximum = 5;

  /**
   * Compression modes use the 10000 range; 10003 and 10007 carry the same names and values in
   * MonoImageSettings.
   */
  public static final int e_ImageCompressHigh = 10003;

  public static final int e_ImageCompressjpeg = 10005;

  public static final int e_ImageCompressjpeg2000 = 10006;

  public static final int e_ImageCompressRetain = 10007;

  public boolean isEmpty() {
    return OptimizationModuleJNI.ImageSettings_isEmpty(this.swigCPtr, this);
  }

  /**
   * Each setter passes the pointer and this object to native code and may throw PDFException from
   * there; after delete the pointer passed is 0.
   */
  public void setCompressionMode(int compression_mode) throws PDFException {
    OptimizationModuleJNI.ImageSettings_setCompressionMode(this.swigCPtr, this, compression_mode);
  }

  public void setImageDPI(int image_dpi) throws PDFException {
    OptimizationModuleJNI.ImageSettings_setImageDPI(this.swigCPtr, this, image_dpi);
  }

  public void setQuality(int quality) throws PDFException {
    OptimizationModuleJNI.ImageSettings_setQuality(this.swigCPtr, this, quality);
  }

  public void setStretchMode(int stretch_mode) throws PDFException {
    OptimizationModuleJNI.ImageSettings_setStretchMode(this.swigCPtr, this, stretch_mode);
  }

  public ImageSettings(ImageSettings imageSetting) {
    this(OptimizationModuleJNI.new_ImageSettings__SWIG_1(getCPtr(imageSetting), imageSetting), true);
  }

}

/*
 * Static native entry points for the optimization module's settings classes and optimizer. Each
 * Java wrapper keeps a native pointer and calls these methods with that pointer followed by the
 * wrapper itself. The calls fall into groups: new_ methods return pointers to new native objects,
 * delete_ methods free them, per-class methods read or change settings, and SWIGUpcast methods
 * convert a pointer to the Base pointer that the wrapper constructors store. Every method is
 * native, so each call needs its implementation in a loaded library or it fails with
 * UnsatisfiedLinkError.
 */
package com.zaltero.sdk.addon.optimization;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.WStringArray;
import com.zaltero.sdk.common.fxcrt.PauseCallback;
import com.zaltero.sdk.pdf.PDFDoc;

public class OptimizationModuleJNI {
	/**
	 * SWIG_0 forms create a default object, while SWIG_1 forms copy from the pointer and object of
	 * an existing instance.
	 */
	public static final native long new_OptimizerSettings__SWIG_0();

	public static final native long new_OptimizerSettings__SWIG_1(
			long cPtr, OptimizerSettings optimizerSettings);

	public static final native long new_UnembeddedFontSettings__SWIG_0();

	public static final native long new_UnembeddedFontSettings__SWIG_1(
			long cPtr,
			UnembeddedFontSettings unembeddedFontSettings);

	public static final native long new_ImageSettings__SWIG_0();

	public static final native long new_ImageSettings__SWIG_1(long cPtr,
			ImageSettings imageSettings);

	public static final native long new_MonoImageSettings__SWIG_0();

	public static final native long new_MonoImageSettings__SWIG_1(
			long cPtr,
			MonoImageSettings monoImageSettings);

	/**
	 * Creates an Optimizer with no copy form; its matching free call is delete_Optimizer.
	 */
	public static final native long new_Optimizer();

	/**
	 * Only frees the object behind the given pointer; the wrappers clear their pointer and owner
	 * flag themselves so this runs at most once per owned object.
	 */
	public static final native void delete_OptimizerSettings(long cPtr);

	public static final native void delete_UnembeddedFontSettings(long cPtr);

	public static final native void delete_ImageSettings(long cPtr);

	public static final native void delete_MonoImageSettings(long cPtr);

	public static final native void delete_Optimizer(long cPtr);

	public static final native boolean OptimizerSettings_isEmpty(long cPtr,
			OptimizerSettings optimizerSettings);

	/**
	 * Attaches a sub-settings object to an OptimizerSettings, taking the pointer and object of
	 * both; the ImageSettings and MonoImageSettings wrappers supply their pointers via getCPtr.
	 */
	public static final native void OptimizerSettings_setColorGrayImageSettings(long cPtr,
			OptimizerSettings optimizerSettings, long settingsCPtr,
			ImageSettings imageSettings) throws PDFException;

	public static final native void OptimizerSettings_setMonoImageSettings(long cPtr,
			OptimizerSettings optimizerSettings, long settingsCPtr,
			MonoImageSettings monoImageSettings) throws PDFException;

	public static final native void OptimizerSettings_setUnembeddedFontSettings(long cPtr,
			OptimizerSettings optimizerSettings, long settingsCPtr,
			UnembeddedFontSettings unembeddedFontSettings) throws PDFException;

	/**
	 * The four option setters take a plain int, and no option values are declared here.
	 */
	public static final native void OptimizerSettings_setDiscardObjectsOptions(long cPtr, OptimizerSettings optimizerSettings, int options)
			throws PDFException;

	public static final native void OptimizerSettings_setDiscardUserDataOptions(long cPtr, OptimizerSettings optimizerSettings, int options)
			throws PDFException;

	public static final native void OptimizerSettings_setCleanUpOptions(long cPtr, OptimizerSettings optimizerSettings, int options)
			throws PDFException;

	public static final native void OptimizerSettings_setOptimizerOptions(long cPtr, OptimizerSettings optimizerSettings, int options)
			throws PDFException;

	public static final native boolean UnembeddedFontSettings_isEmpty(long cPtr,
			UnembeddedFontSettings unembeddedFontSettings);

	/**
	 * Sets the names as a WStringArray, passed as its pointer plus the array object in the same
	 * way as the settings objects.
	 */
	public static final native void UnembeddedFontSettings_setUnembeddedFontNameArray(
			long cPtr,
			UnembeddedFontSettings unembeddedFontSettings, long arrayCPtr,
			WStringArray fontNameArray) throws PDFException;

	/**
	 * Only the isEmpty calls lack a throws clause; every setter may raise PDFException from native
	 * code.
	 */
	public static final native boolean ImageSettings_isEmpty(long cPtr, ImageSettings imageSettings);

	public static final native void ImageSettings_setCompressionMode(long cPtr, ImageSettings imageSettings, int value)
			throws PDFException;

	public static final native void ImageSettings_setImageDPI(long cPtr, ImageSettings imageSettings, int value) throws PDFException;

	public static final native void ImageSettings_setQuality(long cPtr, ImageSettings imageSettings, int value) throws PDFException;

	public static final native void ImageSettings_setStretchMode(long cPtr, ImageSettings imageSettings, int value)
			throws PDFException;

	public static final native boolean MonoImageSettings_isEmpty(long cPtr,
			MonoImageSettings monoImageSettings);

	public static final native void MonoImageSettings_setCompressionMode(long cPtr,
			MonoImageSettings monoImageSettings, int value)
			throws PDFException;

	public static final native void MonoImageSettings_setImageDPI(long cPtr,
			MonoImageSettings monoImageSettings, int value)
			throws PDFException;

	public static final native void MonoImageSettings_setQuality(long cPtr,
			MonoImageSettings monoImageSettings, int value)
			throws PDFException;

	public static final native void MonoImageSettings_setStretchMode(long cPtr,
			MonoImageSettings monoImageSettings, int value)
			throws PDFException;

	/**
	 * Takes a document, a settings object and a PauseCallback, each as pointer and object, and
	 * returns a native pointer whose type is not declared here.
	 */
	public static final native long Optimizer_optimize(long docCPtr,
			PDFDoc doc, long settingsCPtr,
			OptimizerSettings optimizerSettings, long pauseCPtr,
			PauseCallback pause) throws PDFException;

	/**
	 * Like optimize but without settings, taking only the document and pause callback.
	 */
	public static final native long Optimizer_startSubsetEmbedFont(long docCPtr,
			PDFDoc doc, long pauseCPtr,
			PauseCallback pause) throws PDFException;

	/**
	 * Each upcast turns a class pointer into the pointer Base stores, so a wrapper holds two
	 * pointers to one native object.
	 */
	public static final native long OptimizerSettings_SWIGUpcast(long cPtr);

	public static final native long UnembeddedFontSettings_SWIGUpcast(long cPtr);

	public static final native long ImageSettings_SWIGUpcast(long cPtr);

	public static final native long MonoImageSettings_SWIGUpcast(long cPtr);

	public static final native long Optimizer_SWIGUpcast(long cPtr);
}

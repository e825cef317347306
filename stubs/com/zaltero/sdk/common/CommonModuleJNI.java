// Stand-in for the proprietary PDF SDK (com.zaltero), which is not rebuilt: the native-object wrapper types that the checked-in SWIG wrappers name; the natives are declared and never loaded.
package com.zaltero.sdk.common;

public class CommonModuleJNI {
    public static final native long ColorSpace_SWIGUpcast(long cPtr);
    public static final native long new_ColorSpace__SWIG_0(int colorSpaceType);
    public static final native long new_ColorSpace__SWIG_1(long cPtr, ColorSpace src);
    public static final native void delete_ColorSpace(long cPtr);
    public static final native boolean ColorSpace_isEmpty(long cPtr, ColorSpace self);
    public static final native int ColorSpace_getComponentCount(long cPtr, ColorSpace self);
    public static final native int ColorSpace_getColorSpaceType(long cPtr, ColorSpace self);
    public static final native long ColorSpace_convertColor__SWIG_0(long cPtr, ColorSpace self, long colorCPtr, Color color);
    public static final native long ColorSpace_convertColor__SWIG_1(long cPtr, ColorSpace self, int renderIntent, int width, int height);
    public static final native long ColorSpace_convertColor__SWIG_2(long cPtr, ColorSpace self, int renderIntent, int width, int height, int pitch);
    public static final native long FontMapperCallback_mapFont(long cPtr, FontMapperCallback self, String faceName, boolean serif, int charset, int bold, int italic, int pitchFamily);
    public static final native void FontMapperCallback_release(long cPtr, FontMapperCallback self);
}

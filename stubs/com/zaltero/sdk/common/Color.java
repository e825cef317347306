// Stand-in for the proprietary PDF SDK (com.zaltero), which is not rebuilt: the native-object wrapper types that the checked-in SWIG wrappers name; the natives are declared and never loaded.
package com.zaltero.sdk.common;

public class Color extends Base {
    private final transient long swigCPtr;

    public Color(long cPtr, boolean memOwn) {
        super(cPtr, memOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(Color color) {
        return color == null ? 0L : color.swigCPtr;
    }
}

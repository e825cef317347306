// Stand-in for the proprietary PDF SDK (com.zaltero), which is not rebuilt: the native-object wrapper types that the checked-in SWIG wrappers name; the natives are declared and never loaded.
package com.zaltero.sdk.common;

public class FontMapResult extends Base {
    public FontMapResult(long cPtr, boolean memOwn) {
        super(cPtr, memOwn);
    }
}

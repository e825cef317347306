// Stand-in for the proprietary PDF SDK (com.zaltero), which is not rebuilt: the native-object wrapper types that the checked-in SWIG wrappers name; the natives are declared and never loaded.
package com.zaltero.sdk.common.fxcrt;

/** Asked during long operations whether to pause. */
public abstract class PauseCallback {
    public abstract boolean needToPauseNow();
}

// Stand-in for the proprietary PDF SDK (com.zaltero), which is not rebuilt: the native-object wrapper types that the checked-in SWIG wrappers name; the natives are declared and never loaded.
package com.zaltero.sdk.common;

/** A wrapper of a native object: its address and whether the wrapper owns it. */
public class Base {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public Base(long cPtr, boolean memOwn) {
        swigCPtr = cPtr;
        swigCMemOwn = memOwn;
    }

    /**
     * Only forgets the address: no native delete runs here, unlike a SWIG-made delete when the
     * wrapper owns the object.
     */
    public synchronized void delete() {
        swigCPtr = 0L;
        swigCMemOwn = false;
    }
}

// Stand-in for the proprietary PDF SDK (com.zaltero), which is not rebuilt: the native-object wrapper types that the checked-in SWIG wrappers name; the natives are declared and never loaded.
package com.zaltero.sdk.common.fxcrt;

/** Hands a file's bytes to the SDK. */
public abstract class FileReaderCallback {
    public abstract int getSize();

    public abstract boolean readBlock(byte[] buffer, int offset, long size);

    public abstract void release();
}

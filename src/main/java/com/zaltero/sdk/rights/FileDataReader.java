/*
 * Serves bytes from either an in-memory copy or a read-only file to a FileReaderCallback consumer,
 * capping the visible size at maxSize. readBlock checks every request against that capped size
 * before copying into the caller's buffer. release drops the data and closes the file.
 */
package com.zaltero.sdk.rights;

import com.zaltero.sdk.common.fxcrt.FileReaderCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class FileDataReader extends FileReaderCallback {

    private byte[] data;
    private RandomAccessFile file;
    private int maxSize;

    /**
     * Copies inputData so that later changes to the caller's array do not reach this reader.
     */
    FileDataReader(byte[] inputData, int maxSize) {
        this.maxSize = maxSize;
        data = new byte[inputData.length];
        System.arraycopy(inputData, 0, data, 0, inputData.length);
    }

    FileDataReader(String path, int maxSize) {
        this.maxSize = maxSize;
        try {
            // If the file is missing, file stays null, getSize returns 0 and every readBlock
            // returns false.
            file = new RandomAccessFile(path, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getSize() {
        int size = 0;
        if (data != null) {
            size = data.length;
        } else if (file != null) {
            try {
                size = (int) file.length();
            } catch (IOException e) {
            }
        }
        // Example: 100 bytes with maxSize 50 gives 50, while 30 bytes with maxSize 50 gives 30.
        return maxSize <= size ? maxSize : size;
    }

    @Override
    public boolean readBlock(byte[] buffer, int offset, long size) {
        int maxSize = getSize();
        // With a capped size of 50, offset 40 and size 20 fail because 40 + 20 = 60 exceeds 50.
        if (offset < 0 || offset >= maxSize || size <= 0 || size > maxSize || offset + size > maxSize) {
            return false;
        }

        if (data == null && file == null) {
            return false;
        }

        if (data != null) {
            System.arraycopy(data, offset, buffer, 0, (int) size);
        } else if (file != null) {
            try {
                file.seek(offset);
                file.read(buffer, 0, (int) size);
            } catch (IOException e) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void release() {
        data = null;
        if (file != null) {
            try {
                file.close();
                file = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

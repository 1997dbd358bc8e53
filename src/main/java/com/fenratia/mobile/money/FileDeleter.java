package com.fenratia.mobile.money;

import java.io.File;

/**
 * A Runnable implementation that deletes a File if it exists when run.
 */
public class FileDeleter implements Runnable {
    private final File file;

    /**
     * Saves the file to be deleted for later deletion.
     * 
     * @param file object to be deleted
     */
    public FileDeleter(File file) {
        this.file = file;
    }

    /**
     * Checks whether the file exists and deletes it if it does.
     */
    @Override
    public void run() {
        // The delete result is ignored, and a file that is already missing is left as is.
        if (file.exists())
            file.delete();
    }

}

package de.vw.exam.client.reportservice.api.fileservice;

/**
 * This tracks the current status of a file transfer.
 *
 */

public interface FileTransferStatus {
    
    /**
     * Returns the key (i.e. file name) to uniquely identify the file in a directory
     * @return file name/identifier
     */
    String getKey();
    
    /**
     * Returns the number of bytes transferred so far. Returns -1 if the total number of bytes is unknown.
     * @return number of bytes transferred
     */
    long getBytesTransferred();
    
    /**
     * Returns the total number of bytes to be transferred
     * @return total number of bytes - 0 is the transfer is still in preparation, -1 if not known
     */
    long getTotalBytesToTransfer();
    
    /**
     * Returns true if the transfer is done (either successfully or exceptionally), otherwise false.
     * This method does not block.
     * 
     * @return true when transfer is done
     */
    boolean isDone() throws InterruptedException;
    
    /**
     * Returns true when the transfer is done, or false if not yet started or in progress
     * @return true if done
     */
    boolean checkDone();
    
    /**
     * Waits until the transfer is finished/cancelled/failed.
     * 
     * @throws InterruptedException if the current thread was interrupted
     *         while waiting
     */
    void waitForCompletion() throws InterruptedException;
    
    /**
     * Cancels the file transfer - if not yet started/already running.
     * 
     */
    void cancel();

}

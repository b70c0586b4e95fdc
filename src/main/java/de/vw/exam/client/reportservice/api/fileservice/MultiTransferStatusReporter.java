package de.vw.exam.client.reportservice.api.fileservice;

import java.util.List;
import java.util.concurrent.CancellationException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Utility class to wait for the completion of a list of {@link FileTransferStatus}.
 * It periodically checks the completion while updating the progress monitor.
 * Additionally, the progress monitor is checked for cancellation every cycle, and if so,
 * all still running {@link FileTransferStatus} are cancelled and a {@link CancellationException}  is thrown.
 *
 */
public class MultiTransferStatusReporter {
    
    private final List<FileTransferStatus> transferStatus;
    /**
     * Ticks already reported, out of 100. It only grows, so the monitor never moves backwards.
     */
    private int currentTicks = 0;

    /**
     * Constructor with the list of transfer status objects
     * @param status transfer status progress
     */
    public MultiTransferStatusReporter(List<FileTransferStatus> status) {
	this.transferStatus = status;
    }

    /**
     * Wait for all files to be transferred while reporting the file progress
     * to the provided progress monitor. As soon as the progress monitor is cancelled,
     * it cancels all file transfers and reports the cancellation by a @link {@link CancellationException}.
     * 
     * @param monitor the progress monitor to report progress to
     * @param taskname the user visible name of the current task, shown by the progress monitor
     */
    public void waitForAndReport(IProgressMonitor monitor, String taskname) throws CancellationException {
	
	// Progress is reported as a percentage, independent of the number of bytes.
	monitor.beginTask(taskname, 100);
	long bytesTotal=0;
	long bytesTransferred=0;
	boolean allDone=true;
	
	do {
	    long currentTotal=0;
	    long currentCompleted=0;
	    allDone=true;
	    for (FileTransferStatus status : transferStatus) {
		long bytesToTransfer = status.getTotalBytesToTransfer();
		// A finished transfer counts in full even if its transferred counter lags behind.
		if (status.checkDone()) {
		    currentTotal += bytesToTransfer;
		    currentCompleted += bytesToTransfer;
		}
		else {
		    allDone=false;
		    // Only a negative size is replaced. Example: one finished 1,000,000-byte file plus one
		    // unknown-size file at 20,000 bytes gives 1,020,000 * 100 / 1,102,400 = 92 ticks.
		    currentTotal += (bytesToTransfer>=0 ? bytesToTransfer : 100*1024); // assume 100k if size is not yet known
		    currentCompleted += status.getBytesTransferred();
		}
	    }

	    bytesTransferred = currentCompleted;
	    bytesTotal = currentTotal;
	    
	    // Guards the division. With an empty list the total stays 0 and the first pass ends the
	    // loop.
	    if (bytesTotal > 0) {
		int reportTicks = (int) (bytesTransferred * 100l / bytesTotal);
    	        if (reportTicks > currentTicks) {
    	            monitor.worked(reportTicks-currentTicks);
    	            currentTicks = reportTicks;
    	        }		
	    }
	    
	    if (allDone) {
	        monitor.done();
	        return;
	    }

	    // Cancellation is checked only while transfers remain, after progress has been reported.
	    checkCancelAndAbort(monitor);
	    // Do not loop too often, so wait for some time, e.g., 100 millis
	    try {
	        // Interruption is swallowed, so waiting continues until all transfers finish or the
	        // monitor is cancelled.
	        Thread.sleep(100);
	    } catch (InterruptedException e) {
	        // ignore any interruption
	    }

	} while (true);
    }

    private void checkCancelAndAbort(IProgressMonitor monitor) throws CancellationException {
        if (monitor.isCanceled()) {
	    for (FileTransferStatus status : transferStatus) {
	        // Only unfinished transfers are cancelled, and the monitor is not marked done before
	        // the exception is thrown.
	        if (!status.checkDone()) {
	            status.cancel();
	        }
	    }
	    throw new CancellationException("Process cancelled by user");
	}
    }

}

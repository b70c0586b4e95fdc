/*
 * Checks MultiTransferStatusReporter against fake transfers and a progress monitor that counts
 * ticks. Each fake transfer moves 250 bytes per state check until it reaches 1000, so one created
 * at 1000 is already finished. The tests expect the reporter to end at 100 ticks and call done.
 * With an already cancelled monitor, they expect CancellationException and the cancelling of only
 * the unfinished transfer.
 */
package de.vw.exam.client.reportservice.api.fileservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CancellationException;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

class MultiTransferStatusReporterTest {

    /** A transfer of 1000 bytes that moves 250 bytes each time its state is checked */
    static class Transfer implements FileTransferStatus {
	long transferred;
	boolean cancelled;

	Transfer(long transferred) {
	    this.transferred = transferred;
	}

	@Override
	public String getKey() {
	    return "file";
	}

	@Override
	public long getBytesTransferred() {
	    return transferred;
	}

	@Override
	public long getTotalBytesToTransfer() {
	    return 1000;
	}

	@Override
	public boolean isDone() {
	    // isDone delegates to checkDone, so it also advances the transfer.
	    return checkDone();
	}

	@Override
	public boolean checkDone() {
	    // The result reflects the state before this check's 250-byte step: from 0, the checks
	    // report false at 0, 250, 500 and 750, and true on the fifth, at 1000.
	    boolean done = transferred >= 1000;
	    if (!cancelled) {
		transferred += 250;
	    }
	    return done;
	}

	@Override
	public void waitForCompletion() {
	}

	@Override
	public void cancel() {
	    cancelled = true;
	}
    }

    static class Monitor extends NullProgressMonitor {
	int ticks;
	boolean done;

	@Override
	public void worked(int work) {
	    ticks += work;
	}

	@Override
	public void done() {
	    done = true;
	}
    }

    @Test
    void finishedTransfersEndTheWaitAt100Ticks() {
	Monitor monitor = new Monitor();
	new MultiTransferStatusReporter(List.of(new Transfer(1000), new Transfer(0))).waitForAndReport(monitor, "Upload");
	assertEquals(100, monitor.ticks);
	assertTrue(monitor.done);
    }

    @Test
    void cancelledMonitorCancelsTheUnfinishedTransfers() {
	Monitor monitor = new Monitor();
	monitor.setCanceled(true);
	Transfer finished = new Transfer(1000);
	Transfer running = new Transfer(0);
	MultiTransferStatusReporter reporter = new MultiTransferStatusReporter(List.of(finished, running));
	assertThrows(CancellationException.class, () -> reporter.waitForAndReport(monitor, "Upload"));
	assertTrue(running.cancelled);
	assertFalse(finished.cancelled);
    }
}

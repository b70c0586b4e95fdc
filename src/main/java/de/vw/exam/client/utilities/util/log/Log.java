package de.vw.exam.client.utilities.util.log;

import org.eclipse.core.runtime.ILog;
import org.eclipse.osgi.service.debug.DebugOptions;
import org.eclipse.osgi.service.debug.DebugTrace;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * Access to the Eclipse log and the Eclipse debug trace of the bundle that holds a class.
 */
public final class Log {

    private Log() {
	//keep me clean
    }

    /**
     * @param source an object or a class of the bundle to log for
     * @return the Eclipse log of the bundle that holds the source
     */
    public static ILog logger(Object source) {
	return ILog.of(source instanceof Class ? (Class<?>) source : source.getClass());
    }

    /**
     * @param clazz a class of the bundle to trace for, named in each trace line
     * @return the tracer of the bundle that holds the class
     */
    public static Tracer tracer(Class<?> clazz) {
	Bundle bundle = FrameworkUtil.getBundle(clazz);
	BundleContext context = bundle.getBundleContext();
	DebugOptions options = context.getService(context.getServiceReference(DebugOptions.class));
	return new Tracer(bundle.getSymbolicName(), options, options.newDebugTrace(bundle.getSymbolicName(), clazz));
    }

    /**
     * Reads the debug options of a bundle and writes its trace lines.
     */
    public static final class Tracer {

	private final String bundleId;
	private final DebugOptions options;
	private final DebugTrace trace;

	private Tracer(String bundleId, DebugOptions options, DebugTrace trace) {
	    this.bundleId = bundleId;
	    this.options = options;
	    this.trace = trace;
	}

	/**
	 * @param option the option path below the bundle id, e.g. "/debug/TraceServerCalls"
	 * @return true if debugging is on and the option is set to true
	 */
	public boolean isEnabled(String option) {
	    return options.getBooleanOption(bundleId + option, false);
	}

	/**
	 * Writes a trace line, whatever the options say.
	 */
	public void trace(String message) {
	    trace.trace(null, message);
	}
    }
}

package de.vw.exam.client.reportservice.api;

import de.vw.exam.client.reportservice.api.internal.Activator;
import de.vw.exam.client.utilities.rpc.security.AuthenticationException;
import de.vw.exam.client.utilities.util.log.Log;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * A singleton facade for accessing the report service.
 * <pre>
 * The singleton pattern ensures that an application has only one set of report service implementations.
 * getInstance registers the singleton as a listener on the Activator's preference store. If any {@link IPropertyChangeListener#propertyChange(PropertyChangeEvent)}
 * event is triggered, this event is forwarded to the report service implementations. Each service implementation can then handle changes,
 * e.g. Reload a server connection. 
 * 
 */
public class ExamReportServiceRepo implements IPropertyChangeListener {
    
    private static ExamReportServiceRepo instance = null;
    
    private IServiceSet services = null;
    
    /**
     * Synchronized so that concurrent first calls create one instance and register exactly one
     * preference listener.
     */
    public synchronized static ExamReportServiceRepo getInstance() {
	if (instance == null) {
	    instance = new ExamReportServiceRepo();
	    // add as listener for all preference change events to Activator.
	    Activator.getDefault().getPreferenceStore().addPropertyChangeListener(instance);
	}
	
	return instance;
    }

    /**
     * Creates the set only on first use. A failed creation leaves the field null, so the next call
     * tries again.
     */
    public IServiceSet getOrCreate() throws CoreException, CommunicationException, AuthenticationException {
	if (services == null) {
	    services = ExamServiceFactory.createServiceSet();
	}
	return services;
    }

    /**
     * @return the current service impl.
     */
    public IServiceSet get() {
	// Returns null until getOrCreate has succeeded at least once.
	return services;
    }

    /**
     * Notify existing service implementations about changed preference properties.
     */
    @Override
    public void propertyChange(PropertyChangeEvent event) {
	// Events that arrive before any set exists are dropped. The checksum and local storage keys do
	// not start with PREFIX, so their changes are never forwarded.
	if (services != null && event.getProperty().startsWith(ReportServicePreferences.PREFIX)) {

	    // A failing service implementation is logged here and does not propagate into the
	    // preference store's listener notification.
	    try {
		services.propertyChanged(event);
	    } catch (RuntimeException e) {
		Log.logger(this).error("Service implementation failed to handle property change. " + e.getMessage(), //$NON-NLS-1$
			e);
	    }
	}

    }

}

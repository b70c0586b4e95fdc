package de.vw.exam.client.reportservice.api;

import de.vw.exam.client.utilities.rpc.logging.EclipseLogLogger;
import de.vw.exam.client.utilities.rpc.logging.ServerLoggingHandler;
import de.vw.exam.client.utilities.rpc.security.AuthenticationException;
import de.vw.exam.client.utilities.util.log.Log;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * A factory for creating interface sets.
 */
public class ExamServiceFactory {

    /** Name of the system property to configure the server */
    public static final String SERVER_PROPERTY = "EXAM_REPORT_SERVICE"; //$NON-NLS-1$
    /** Name of the default server */
    public static final String DEFAULT_SERVER = "productive"; //$NON-NLS-1$
    /** Eclipse extension point ID */
    private static final String SERVER_EXT_POINT = "de.vw.exam.reportservice"; //$NON-NLS-1$
    /** Attribute name of a server */
    private static final String SERVER_EXT_POINT_NAME = "name"; //$NON-NLS-1$
    /** Attribute name of the factory implementation */
    private static final String SERVER_EXT_POINT_FACTORY = "factory"; //$NON-NLS-1$

    /**
     * The currently selected factory. It is lazily created by getServerFactory
     * to ensure getServerFactory works only when we have an eclipse
     * environment... which is not the case in pure unit tests.
     */
    private static ReportServiceFactory currentFactory;

    /** No construction */
    private ExamServiceFactory() {
    }

    /**
     * Creates and returns the interface set selected via the EXAM_REPORT_SERVICE system
     * property.
     * 
     * @return a Set of api implementations according to the configured report service
     * @throws CoreException
     *             if report factory is not found or cannot be created
     * @throws AuthenticationException if access is denied.
     * @throws CommunicationException 
     *             if service is not available
     */
    public static IServiceSet createServiceSet() throws CoreException, AuthenticationException, CommunicationException {
        // The factory is cached, but each call returns a new service set from it.
        return getServerFactory().createServiceSet();
    }

    /**
     * Wraps a service with a proxy if server call tracing is enabled.
     */
    @SuppressWarnings("unchecked")
    public static <T extends IExamReportingService> T tracingProxy(T service) {
	// Returns the argument unchanged when it is null or tracing is off, so callers can wrap every
	// service unconditionally.
	if (service == null || !Log.tracer(ExamServiceFactory.class).isEnabled("/debug/TraceServerCalls")) { //$NON-NLS-1$
	    return service;
	}
	
	ClassLoader serviceLoader = service.getClass().getClassLoader();
	// The proxy implements only the interfaces declared directly on the service class. Because of
	// this, T must be an interface type; casting the result to the implementation class fails.
	Class<?>[] servicesInterfaces = service.getClass().getInterfaces();
	ServerLoggingHandler logHandler = new ServerLoggingHandler(service, new EclipseLogLogger(), Log.tracer(ExamServiceFactory.class), service.getClass().getSimpleName());
	
	return (T) Proxy.newProxyInstance(serviceLoader, servicesInterfaces, logHandler);
    }

    /**
     * Determine the configured report service factory implementation, create an instance
     * of the class specified in the associated extension point and store it in
     * currentFactory so that subsequent calls reuse the factory
     * 
     * @return the factory implementation selected using the EXAM_REPORT_SERVICE system
     *         property
     * @throws CoreException
     *             if report service factory is not found or cannot be created
     */
    public static ReportServiceFactory getServerFactory() throws CoreException {

        // short cut for reuse of the correct factory
        if (currentFactory != null) {
            // Once a factory is found it is reused for the rest of the process, so later changes
            // to the system property have no effect.
            return currentFactory;
        }

        // evaluate the configured server
        String selectedServer = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);

        // determine the factory class for the configured server
        if (currentFactory == null) {
            IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(SERVER_EXT_POINT);
            for (IConfigurationElement configurationElement : extensionPoint.getConfigurationElements()) {
                // check if this is the service factory for the configured
                // server
                String serviceName = configurationElement.getAttribute(SERVER_EXT_POINT_NAME);
                // The comparison is case-sensitive, and elements without a name attribute never
                // match.
                if (selectedServer.equals(serviceName)) {

                    // create a new factory
                    Object factoryObject = configurationElement.createExecutableExtension(SERVER_EXT_POINT_FACTORY);
                    // A matching entry whose class does not implement ReportServiceFactory is
                    // skipped and the search continues. A CoreException from instantiation
                    // propagates to the caller.
                    if (factoryObject instanceof ReportServiceFactory) {
                        currentFactory = (ReportServiceFactory) factoryObject;
                        
                        // that's it! we found the configured server
                        break;
                    }
                }
            }
        }
        // without a matching factory we cannot create the service set
        if (currentFactory == null) {
            // Reached when no registered extension names the selected server with a usable
            // factory.
            Status status = new Status(IStatus.ERROR, "de.vw.exam.client.reportservice.api", "No ReportService implementation found"); //$NON-NLS-1$ //$NON-NLS-2$
            throw new CoreException(status);
        }

        return currentFactory;
    }
    
    /**
     * Without a cached factory nothing is destroyed. Failures are logged, not thrown, so callers
     * can continue their cleanup.
     */
    public static void destroyService(IExamReportingService service) {
	if (currentFactory != null) {
	    try {
		currentFactory.destroyService(service);
	    } catch (AuthenticationException | CommunicationException e) {
		Log.logger(ExamServiceFactory.class).error(e.getMessage(), e);
	    }
	}
	
    }
}

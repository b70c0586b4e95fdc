/*
 * Supplies a report service factory whose sets offer only a testbench token service, and records
 * what callers do with it. createServiceSet hands out a fresh set on every call. Each set checks
 * that a preference change parses as a URI and then adds it to CHANGES. destroyService adds a
 * service to DESTROYED before disposing it. Both collections are static and concurrent, so all
 * factories and sets write into the same record.
 */
package de.vw.exam.client.reportservice.api.example;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.IExamReportingService;
import de.vw.exam.client.reportservice.api.IServiceSet;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.reportservice.api.ReportServiceFactory;
import de.vw.exam.client.reportservice.api.fileservice.ExamFileService;
import de.vw.exam.client.reportservice.api.reportservice.ExamReportService;
import de.vw.exam.client.reportservice.api.testbenchtokenservice.AuthApi;
import de.vw.exam.client.reportservice.api.testbenchtokenservice.ExamTestbenchTokenService;
import de.vw.exam.client.reportservice.api.trustservice.ExamTrustService;

import java.net.URI;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * The example server that the test fragment contributes, as a plug-in that implements the report service would:
 * a set with a testbench token service only. It records the preference changes that its sets apply and the
 * services that it destroys.
 */
public class ExampleServer implements ReportServiceFactory {

    /** The changes applied, as "key=value" */
    public static final List<String> CHANGES = new CopyOnWriteArrayList<>();
    /**
     * Holds every service passed to destroyService; the result of add tells a first destroy apart
     * from a repeated one.
     */
    public static final Set<IExamReportingService> DESTROYED = ConcurrentHashMap.newKeySet();

    @Override
    public IServiceSet createServiceSet() {
	return new ExampleSet();
    }

    @Override
    public void destroyService(IExamReportingService service) throws CommunicationException {
	// A repeated destroy finds the service already present and throws before dispose, so this
	// method disposes each service at most once.
	if (!DESTROYED.add(service)) {
	    throw new CommunicationException("Not connected: " + service);
	}
	service.dispose();
    }

    /**
     * The report, file and trust accessors return null, so callers of this set get null for them.
     */
    public static class ExampleSet implements IServiceSet {

	/**
	 * Each set owns one token service, so testbenchTokenService returns the same instance for the
	 * life of the set.
	 */
	private final TokenService tokenService = new TokenService();

	@Override
	public ExamReportService reportService() {
	    return null;
	}

	@Override
	public ExamFileService fileService() {
	    return null;
	}

	@Override
	public ExamTestbenchTokenService testbenchTokenService() {
	    return tokenService;
	}

	@Override
	public ExamTrustService trustService() {
	    return null;
	}

	/**
	 * Reconnects to the changed URL: a malformed one throws IllegalArgumentException.
	 */
	@Override
	public void propertyChanged(PropertyChangeEvent event) {
	    // Parsing comes first, so a malformed value throws before anything is recorded or printed;
	    // String.valueOf turns a null value into the text null.
	    URI.create(String.valueOf(event.getNewValue()));
	    CHANGES.add(event.getProperty() + "=" + event.getNewValue());
	    System.out.println("Preference change forwarded: " + event.getProperty() + " = " + event.getNewValue());
	}
    }

    public static class TokenService implements ExamTestbenchTokenService {

	@Override
	public AuthApi authApi() {
	    return reportServiceToken -> {
		if (reportServiceToken.isEmpty()) {
		    throw new ReportServiceException("No report service token", "17");
		}
		// For example, token abc yields testbench-cba, while an empty token throws instead of
		// yielding a bare testbench- prefix.
		return "testbench-" + new StringBuilder(reportServiceToken).reverse();
	    };
	}

	/**
	 * Holds no resources, so the dispose call in destroyService has nothing to release here.
	 */
	@Override
	public void dispose() {
	}
    }
}

/*
 * These tests run inside the Equinox host and check the example server's service set through the
 * repository and the factory. The first test runs before the others and checks that the server is
 * chosen by the system property. Later tests check that URL preference changes reach the set, that
 * destroyed services reach the example server, and that the tracing proxy wraps a service only
 * while the trace option is on. They share static state, namely the cached set and ExampleServer's
 * CHANGES and DESTROYED lists, and loggedErrors turns Eclipse log output into a list the
 * assertions can check.
 */
package de.vw.exam.client.reportservice.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.vw.exam.client.reportservice.api.example.ExampleServer;
import de.vw.exam.client.reportservice.api.internal.Activator;
import de.vw.exam.client.reportservice.api.testbenchtokenservice.AuthApi;
import de.vw.exam.client.reportservice.api.testbenchtokenservice.ExamTestbenchTokenService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.service.debug.DebugOptions;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.extension.ExtendWith;
import org.osgi.framework.BundleContext;

/**
 * The service set of the example server that the test fragment contributes, through the repository and the factory.
 */
@ExtendWith(EquinoxHost.class)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ExamReportServiceRepoTest {

    /** Collects the errors that reach the Eclipse log while it runs */
    private static List<Throwable> loggedErrors(Runnable action) {
	// A copy-on-write list lets the listener add entries without locking while the caller later
	// reads them.
	List<Throwable> errors = new CopyOnWriteArrayList<>();
	ILogListener listener = (status, plugin) -> {
	    // Only ERROR statuses are kept; getException() is null for an error logged without a
	    // throwable, so the list can hold nulls.
	    if (status.getSeverity() == IStatus.ERROR) {
		errors.add(status.getException());
	    }
	};
	Platform.addLogListener(listener);
	try {
	    action.run();
	} finally {
	    // The listener is removed even when the action throws; otherwise it would keep collecting
	    // errors logged by later tests.
	    Platform.removeLogListener(listener);
	}
	// An empty list means nothing reached the log at error severity during the action.
	return errors;
    }

    @Test
    @Order(1) // before any factory is cached
    void theServerNamedByThePropertyProvidesTheSet() throws Exception {
	ExamReportServiceRepo repo = ExamReportServiceRepo.getInstance();
	// "nowhere" names no server, so creation must fail and get() must stay null; otherwise the
	// later call with "example" could not create a fresh set.
	System.setProperty(ExamServiceFactory.SERVER_PROPERTY, "nowhere");
	CoreException missing = assertThrows(CoreException.class, repo::getOrCreate);
	assertEquals("No ReportService implementation found", missing.getMessage());
	assertNull(repo.get());

	System.setProperty(ExamServiceFactory.SERVER_PROPERTY, "example");
	IServiceSet set = repo.getOrCreate();
	assertInstanceOf(ExampleServer.ExampleSet.class, set);
	// Once created, the same set comes back from get() and from every further getOrCreate().
	assertSame(set, repo.get());
	assertSame(set, repo.getOrCreate());
    }

    @Test
    void urlPreferenceChangesAreForwardedToTheSet() throws Exception {
	// The set is created first, because the changes below are expected to reach it.
	ExamReportServiceRepo.getInstance().getOrCreate();
	IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	// CHANGES is static and WorkbenchTest also writes to it, so it starts empty here.
	ExampleServer.CHANGES.clear();
	store.setValue(ReportServicePreferences.P_REPORT_SERVICE_URL, "http://reports.example/api");
	store.setValue(ReportServicePreferences.P_LOCAL_STORAGE_PATH, "/tmp/reports");
	// Only the URL key shows up, formatted as key=value; the storage path change is not forwarded.
	assertEquals(List.of(ReportServicePreferences.P_REPORT_SERVICE_URL + "=http://reports.example/api"), ExampleServer.CHANGES);

	// the set fails on a malformed URL: logged, not thrown at the store
	List<Throwable> errors = loggedErrors(() -> store.setValue(ReportServicePreferences.P_FILE_SERVICE_URL, "http://files example"));
	// The space in the host makes the URL malformed, and exactly one IllegalArgumentException is
	// logged for it.
	assertEquals(1, errors.size());
	assertInstanceOf(IllegalArgumentException.class, errors.get(0));
	// The count stays at 1, so the failed change was not recorded as a change.
	assertEquals(1, ExampleServer.CHANGES.size());
    }

    @Test
    void destroyedServicesReachTheFactoryAndItsFailuresAreLogged() throws Exception {
	ExamTestbenchTokenService service = ExamReportServiceRepo.getInstance().getOrCreate().testbenchTokenService();
	// The first destroy logs nothing and the example server records the service.
	assertTrue(loggedErrors(() -> ExamServiceFactory.destroyService(service)).isEmpty());
	assertTrue(ExampleServer.DESTROYED.contains(service));

	// destroyed twice: the factory's CommunicationException is logged
	List<Throwable> errors = loggedErrors(() -> ExamServiceFactory.destroyService(service));
	assertInstanceOf(CommunicationException.class, errors.get(0));
    }

    @Test
    void tracingProxyTracesTheServerCallsWhileTheOptionIsOn() throws Exception {
	ExamTestbenchTokenService service = ExamReportServiceRepo.getInstance().getOrCreate().testbenchTokenService();
	// With the trace option off, tracingProxy hands back the service itself rather than a proxy.
	assertSame(service, ExamServiceFactory.tracingProxy(service));

	BundleContext context = Activator.getDefault().getBundle().getBundleContext();
	DebugOptions options = context.getService(context.getServiceReference(DebugOptions.class));
	Path trace = Files.createTempFile(Path.of("target"), "trace", ".log");
	options.setFile(trace.toFile());
	options.setDebugEnabled(true);
	// The option key is the bundle id followed by /debug/TraceServerCalls, which matches how
	// Tracer.isEnabled prefixes the bundle id to the option path.
	options.setOption("de.vw.exam.client.reportservice.api/debug/TraceServerCalls", "true");
	try {
	    ExamTestbenchTokenService traced = ExamServiceFactory.tracingProxy(service);
	    assertNotSame(service, traced);
	    // authApi() goes through the proxy, so the returned AuthApi is wrapped too, and its trace
	    // lines carry the name AuthApi.
	    AuthApi auth = traced.authApi();
	    assertEquals("testbench-cba", auth.getToken("abc"));
	    List<Throwable> errors = loggedErrors(() -> assertEquals("No report service token - trackingId 17",
		    assertThrows(ReportServiceException.class, () -> auth.getToken("")).getMessage()));
	    // The handler rethrows the cause itself and also logs it, so the same exception type
	    // reaches both the caller and the log.
	    assertInstanceOf(ReportServiceException.class, errors.get(0));

	    String lines = Files.readString(trace);
	    assertTrue(lines.contains("AuthApi.getToken(abc) returned testbench-cba"), lines);
	    // The handler joins arguments with String.valueOf, so the empty argument prints as
	    // "AuthApi.getToken()".
	    assertTrue(lines.contains("AuthApi.getToken() threw"), lines);
	} finally {
	    // With debugging off, getBooleanOption falls back to its default, so later tests again get
	    // untraced services.
	    options.setDebugEnabled(false);
	}
    }
}

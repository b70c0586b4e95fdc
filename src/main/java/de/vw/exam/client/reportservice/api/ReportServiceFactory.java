package de.vw.exam.client.reportservice.api;

import de.vw.exam.client.utilities.rpc.security.AuthenticationException;

/**
 * Factory to create and configure a service set and all of its member interfaces.
 *
 */
public interface ReportServiceFactory {
    
    /**
     * Create a service set. Each call must create a new set of interfaces.
     * @throws CommunicationException if connection to server fails.
     * @throws AuthenticationException if access is denied.
     * @return a set of report service interfaces.
     */
    IServiceSet createServiceSet() throws AuthenticationException, CommunicationException;
    
    /**
     * Disconnect service and destroy. The service cannot be used after this call and it must be deleted immediately by GC.
     * @param service the service to disconnect and delete
     * @throws AuthenticationException if access is denied.
     * @throws CommunicationException if connection to server fails.
     */
    void destroyService(IExamReportingService service) throws AuthenticationException, CommunicationException;
}

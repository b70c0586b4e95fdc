package de.vw.exam.client.reportservice.api;

/**
 * Every server side interface must inherit from IExamReportingService. It is used to identify all interfaces that are allowed to access server side resources.
 */
public interface IExamReportingService {

    /**
     * Disconnect all resources and destroy connections.
     */
    void dispose();

}

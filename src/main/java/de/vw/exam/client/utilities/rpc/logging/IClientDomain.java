package de.vw.exam.client.utilities.rpc.logging;

/**
 * Marks the domain interfaces of a service whose calls are server calls. A {@link ServerLoggingHandler} traces
 * the calls of every IClientDomain that a traced service hands out.
 */
public interface IClientDomain {

}

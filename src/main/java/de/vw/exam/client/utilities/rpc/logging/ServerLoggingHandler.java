package de.vw.exam.client.utilities.rpc.logging;

import de.vw.exam.client.utilities.util.log.Log.Tracer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * The invocation handler of a tracing proxy: invokes each call on the service, traces it with its result or
 * exception and logs a failing call. The domain interfaces that the service hands out are traced the same way.
 */
public class ServerLoggingHandler implements InvocationHandler {

    private final Object service;
    private final EclipseLogLogger logger;
    private final Tracer tracer;
    private final String name;

    /**
     * @param service the object that handles the calls
     * @param logger logs failing calls
     * @param tracer writes a trace line per call
     * @param name the name of the service in trace and log
     */
    public ServerLoggingHandler(Object service, EclipseLogLogger logger, Tracer tracer, String name) {
	this.service = service;
	this.logger = logger;
	this.tracer = tracer;
	this.name = name;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
	String call = name + "." + method.getName() + "(" //$NON-NLS-1$ //$NON-NLS-2$
		+ (args == null ? "" : Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", "))) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	Object result;
	try {
	    result = method.invoke(service, args);
	} catch (InvocationTargetException e) {
	    tracer.trace(call + " threw " + e.getCause()); //$NON-NLS-1$
	    logger.error(call + " failed", e.getCause()); //$NON-NLS-1$
	    throw e.getCause();
	}
	tracer.trace(call + " returned " + result); //$NON-NLS-1$
	if (result instanceof IClientDomain) {
	    Class<?> domain = method.getReturnType();
	    return Proxy.newProxyInstance(domain.getClassLoader(), new Class<?>[] { domain },
		    new ServerLoggingHandler(result, logger, tracer, domain.getSimpleName()));
	}
	return result;
    }
}

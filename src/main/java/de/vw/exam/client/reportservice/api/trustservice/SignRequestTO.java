/*
 * Carries a sign request as a Jackson-mapped bean. Each field is bound to a JSON property name,
 * and the request kind defaults to signmessage, so callers set only the service description and
 * the two users.
 */
package de.vw.exam.client.reportservice.api.trustservice;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SignRequestTO {

	// ========================== fields =======================================================

	@JsonProperty("request")
	private String request = "signmessage";

	/**
	 * The JSON names use hyphens, so these annotations fix the wire names; renaming a Java field
	 * alone does not change what is serialized.
	 */
	@JsonProperty("service-description")
	private String serviceDescription;

	@JsonProperty("executing-user")
	private String executingUser;

	@JsonProperty("authorizing-user")
	private String authorizingUser;

	// ========================== constructors =================================================

	public SignRequestTO() {
	}

	/**
	 * Leaves request at its signmessage default; super() is the implicit Object constructor.
	 */
	public SignRequestTO(String serviceDescription, String executingUser, String authorizingUser) {
		super();
		this.serviceDescription = serviceDescription;
		this.executingUser = executingUser;
		this.authorizingUser = authorizingUser;
	}

	// ========================== methods ======================================================

	public String getRequest() {
		return request;
	}

	/**
	 * Overwrites the signmessage default, which changes the request kind that is sent.
	 */
	public void setRequest(String request) {
		this.request = request;
	}

	public String getServiceDescription() {
		return serviceDescription;
	}

	public void setServiceDescription(String serviceDescription) {
		this.serviceDescription = serviceDescription;
	}

	public String getExecutingUser() {
		return executingUser;
	}

	public void setExecutingUser(String executingUser) {
		this.executingUser = executingUser;
	}

	public String getAuthorizingUser() {
		return authorizingUser;
	}

	public void setAuthorizingUser(String authorizingUser) {
		this.authorizingUser = authorizingUser;
	}

}

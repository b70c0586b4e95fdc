/*
 * Holds a store-hash request that pairs a file key with its hash. Unlike SignRequestTO it has no
 * JSON annotations, so its property names are just the getter names.
 */
package de.vw.exam.client.reportservice.api.trustservice;

public class StoreHashRequestTO {

	// ========================== fields =======================================================

	private String request = "storehash";

	private String filekey;

	private String hash;

	// ========================== constructors =================================================

	public StoreHashRequestTO() {

	}

	public StoreHashRequestTO(String filekey, String hash) {
		super();
		this.filekey = filekey;
		this.hash = hash;
	}

	// ========================== methods ======================================================

	public String getRequest() {
		return request;
	}

	public void setRequest(final String request) {
		this.request = request;
	}

	public String getFilekey() {
		return filekey;
	}

	public void setFilekey(String filekey) {
		this.filekey = filekey;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

}

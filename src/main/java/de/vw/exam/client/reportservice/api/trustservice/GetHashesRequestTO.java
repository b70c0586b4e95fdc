package de.vw.exam.client.reportservice.api.trustservice;

/**
 * The request to look up stored hashes.
 */
public class GetHashesRequestTO {

}

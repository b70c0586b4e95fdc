/*
 * Checks that Jackson writes SignRequestTO with hyphenated keys and a fixed request value of
 * signmessage beside the three constructor arguments.
 */
package de.vw.exam.client.reportservice.api.trustservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SignRequestTOTest {

    @Test
    void jacksonWritesTheHyphenatedKeys() {
	Map<?, ?> json = new ObjectMapper().convertValue(new SignRequestTO("report 7", "tester", "lead"), Map.class);
	assertEquals(Map.of("request", "signmessage", "service-description", "report 7", "executing-user", "tester",
		"authorizing-user", "lead"), json);
    }
}

package com.solrolor;

import com.solrolor.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.File;

/** A test class of jobs that run against the backend stand-in, started for the class on the app's host (port 443). */
public abstract class BackendTest {

    protected static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = StubServer.start(443, new File("target/stub-tls.p12"), "changeit");
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }
}

/*
 * Stand-in for Firefly's OkhttpTransport (com.meituan.firefly:library), which no registry serves:
 * a Thrift transport over HTTP. What is written is buffered; flush() POSTs it as one
 * application/x-thrift request to the URL and keeps the response body for the reads that follow.
 */
package com.meituan.firefly;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Holds one response at a time: each flush replaces it and resets the read position, and a read
 * with nothing left throws END_OF_FILE. isOpen is always true; open and close do nothing.
 */
public class OkhttpTransport extends TTransport {

    private static final MediaType THRIFT = MediaType.parse("application/x-thrift");

    private final String url;
    private final OkHttpClient client;
    private final ByteArrayOutputStream request = new ByteArrayOutputStream();
    private byte[] response = new byte[0];
    private int position;

    public OkhttpTransport(String url, OkHttpClient client) {
        this.url = url;
        this.client = client;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void open() {
    }

    @Override
    public void close() {
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        int n = Math.min(len, response.length - position);
        if (n <= 0) {
            throw new TTransportException(TTransportException.END_OF_FILE, "No more data in the response from " + url);
        }
        System.arraycopy(response, position, buf, off, n);
        position += n;
        return n;
    }

    @Override
    public void write(byte[] buf, int off, int len) {
        request.write(buf, off, len);
    }

    @Override
    public void flush() throws TTransportException {
        byte[] body = request.toByteArray();
        request.reset();
        Request httpRequest = new Request.Builder().url(url)
                .header("Accept", "application/x-thrift")
                .post(RequestBody.create(THRIFT, body))
                .build();
        try (Response httpResponse = client.newCall(httpRequest).execute()) {
            if (!httpResponse.isSuccessful()) {
                throw new TTransportException("HTTP " + httpResponse.code() + " from " + url);
            }
            response = httpResponse.body().bytes();
            position = 0;
        } catch (IOException e) {
            throw new TTransportException(e);
        }
    }
}

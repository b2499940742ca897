/*
 * Fetches the education or job name list off the calling thread and posts it on the bus. Each
 * public request method picks a list type. request runs an asynchronous task whose background step
 * reads and parses the matching JSON resource through S3JsonStringListReader. Its completion step
 * wraps the result in EducationListEvent or JobListEvent and posts it.
 */
package com.solrolor.api.s3;

import com.solrolor.bus.BusProvider;
import com.solrolor.multithreading.ConcurrentAsyncTask;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class S3Connector {
    private final BusProvider busProvider;
    private static final String EDU_LIST_URL = "https://assets.example/edu.json";
    private static final String JOB_LIST_URL = "https://assets.example/jobs.json";

    public S3Connector(BusProvider busProvider) {
        this.busProvider = busProvider;
    }

    public void requestEducationList() {
        request(TYPE.EDU);
    }

    public void requestJobList() {
        request(TYPE.JOB);
    }

    /**
     * The anonymous task captures type and reads it in both steps, so the URL fetched and the
     * event posted always belong to the same list.
     */
    private void request(final TYPE type) {
            ConcurrentAsyncTask<Void, Void, ArrayList<NameItem>> task = new ConcurrentAsyncTask<Void, Void, ArrayList<NameItem>>() {
                @Override
                protected ArrayList<NameItem> doInBackground(Void... strings) {
                    String resourceUrl = null;
                    if (type == TYPE.EDU) {
                        resourceUrl = EDU_LIST_URL;
                    } else if (type == TYPE.JOB) {
                        resourceUrl = JOB_LIST_URL;
                    }

                    S3JsonStringListReader reader = new S3JsonStringListReader(resourceUrl);

                    // IO and JSON errors are printed and swallowed, and the task then yields null,
                    // so subscribers receive an event with a null list rather than an exception.
                    try {
                        return reader.getList();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<NameItem> nameItems) {
                    // The same type check as the background step, so an education fetch posts only
                    // an EducationListEvent and a job fetch only a JobListEvent.
                    if (type == TYPE.EDU) {
                        busProvider.post(new EducationListEvent(nameItems));
                    } else if (type == TYPE.JOB) {
                        busProvider.post(new JobListEvent(nameItems));
                    }
                }
            };

            task.executeConcurrently();

    }

    private enum TYPE {
        JOB, EDU
    }
}

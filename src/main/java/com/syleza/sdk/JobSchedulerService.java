package com.syleza.sdk;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        QG.getInstance(JobSchedulerService.this).logEvent("qg_push_event");
        // Passing true asks the scheduler to run this job again, so the event is logged on every
        // run.
        jobFinished(params, true);
        // Returning false means no work is left running after this method returns.
        return false; //I return false since I am no longer doing any task
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        //Return true, if you want the job to be rescheduled
        return false;
    }
}

/*
 * Closeable store of RecordedEvent jobs grouped by JobSource, with insertion, lookup, batch update
 * and delete, per-source time and count, key listing and a size.
 */
package unnamed;

import kotlinx.coroutines.Job;

import java.io.Closeable;

public interface JobStore extends Closeable {
   RecordedEvent insertJob(JobSource source, JobDetails details);

   boolean hasJob(JobSource source);

   void setJobTime(JobSource source, long time);

   Iterable<RecordedEvent> getJobs(JobSource source);

   void updateJobs(Iterable<RecordedEvent> events);

   Iterable<JobSource> getKeys();

   long getJobCount(JobSource source);

   void deleteJobs(Iterable<RecordedEvent> events);

   int size();
}

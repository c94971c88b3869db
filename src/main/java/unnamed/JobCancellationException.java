/*
 * Cancellation exception tied to a job. Two instances are equal when message, job and cause all
 * match, and its string form appends the job. An optional cause is attached through initCause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
	public final Job job;

	public JobCancellationException(String str, Throwable th, Job job) {
		super(str);
		this.job = job;
		if (th != null) {
			initCause(th);
		}
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof JobCancellationException) {
			JobCancellationException jobCancellationException = (JobCancellationException) obj;
			return Intrinsics.areEqual(jobCancellationException.getMessage(), getMessage()) && Intrinsics.areEqual(jobCancellationException.job, this.job) && Intrinsics.areEqual(jobCancellationException.getCause(), getCause());
		}
		return false;
	}

	/**
	 * Stores an empty stack trace instead of capturing the current one.
	 */
	@Override
	public Throwable fillInStackTrace() {
		setStackTrace(new StackTraceElement[0]);
		return this;
	}

	/**
	 * Hashes message, job and cause in the same order that equals compares them. The message goes
	 * through checkNotNull and job is dereferenced, so both need to be non-null here; a null cause
	 * contributes 0.
	 */
	public int hashCode() {
		String message = getMessage();
		Intrinsics.checkNotNull(message);
		int hashCode2 = ((message.hashCode() * 31) + this.job.hashCode()) * 31;
		Throwable cause = getCause();
		return hashCode2 + (cause != null ? cause.hashCode() : 0);
	}

	@Override
	public String toString() {
		return super.toString() + "; job=" + this.job;
	}
}

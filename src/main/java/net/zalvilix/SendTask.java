/*
 * One tracker URL queued for sending, with the priority that orders it in the pool and its attempt
 * count. setAttempts returns the task so calls can be chained.
 */
package net.zalvilix;

public class SendTask {
    public String url;
    public int priority;
    public int attempts;
    public int getPriority() {
        return priority;
    }
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getAttempts() {
        return attempts;
    }
    public SendTask setAttempts(int attempts) {
        this.attempts = attempts;
        return this;
    }


    public SendTask(String url,int priority, int attempts)
    {
        this.url = url;
        this.priority = priority;
        this.attempts = attempts;
    }

    public String getUrl() {
        return url;
    }
}

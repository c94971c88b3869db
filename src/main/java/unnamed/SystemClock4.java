/*
 * Clock that returns the system wall-clock time in milliseconds, shared through one lazily created
 * instance.
 */
package unnamed;

public class SystemClock4 implements  Clock3 {

    private static SystemClock4 instance;

    private SystemClock4(){
    }

    public static SystemClock4 getInstance(){
        if(instance == null){
            instance = new SystemClock4();
        }
        return instance;
    }
    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }
}

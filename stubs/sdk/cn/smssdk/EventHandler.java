// Stand-in for the MobSMS SDK (cn.smssdk): receives the answers of SMSSDK's verification calls.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}

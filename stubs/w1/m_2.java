package w1;

import java.util.List;

/** Stand-in for the mobile ads SDK's RequestConfiguration (obfuscated m_2): the test device ids. */
public class m_2 {
    public final List<String> testDeviceIds;

    public m_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}

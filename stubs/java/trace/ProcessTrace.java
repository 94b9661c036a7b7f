// Stand-in for the Bugly crash-report SDK's record of an ANR trace (com.tencent.bugly), whose
// parsing callback is merged into UnlockAdCallback: the process the trace belongs to and the
// stack of each of its threads (name -> {stack, state, thread id}).
package trace;

import java.util.Map;

public class ProcessTrace {
    public long processId;
    public long processTime;
    public String processName;
    public Map<String, String[]> threads;
}

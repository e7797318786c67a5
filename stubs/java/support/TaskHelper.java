// Stand-in for the app store's task helpers.
package support;

import tasks.PendingResult;
import tasks.ResultSource;

public class TaskHelper {
    public static PendingResult forException(Exception e) {
        ResultSource source = new ResultSource();
        source.setException(e);
        return source.result;
    }
}

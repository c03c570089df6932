/*
 * Holds one lazily created shared instance whose attempts counter, starting at zero, ChallengeTask
 * reads when numbering a request.
 */
package app.challenge.task;

public class ChallengeManager {
    public static ChallengeManager instance;
    public int attempts = 0;

    public static synchronized ChallengeManager getInstance() {
        ChallengeManager challengeManager;
        synchronized (ChallengeManager.class) {
            if (instance == null) {
                instance = new ChallengeManager();
            }
            challengeManager = instance;
        }
        return challengeManager;
    }
}

package app.tasks;

/**
 * Kuaishou's interaction type in the mediation SDK's terms: 1 (an app download) is 4, anything else a
 * landing page (3).
 */
public final class KsInteractionTypeMapper {
    private KsInteractionTypeMapper() {
    }

    /**
     * Only 1 maps to 4; 0, 2, negatives and any new type all map to 3.
     */
    public static int mapInteractionType(int type) {
        return type == 1 ? 4 : 3;
    }
}

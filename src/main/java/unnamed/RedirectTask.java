/*
 * Immutable holder of one redirect check. Only the nested Offer can change: setRedirectionUrl
 * replaces its URL, and OfferLauncher.openOffer reads that URL when it opens the offer.
 */
package unnamed;

/**
 * The check of an offer's redirect: the offer, the pattern its final URL must match ("any" takes
 * every URL, "testing" never closes the offer), the tracker of the screen, the opening mode (1
 * opens the URL itself, others open the offer) and the source of the offer.
 */
public final class RedirectTask {
    public final Offer offer;
    public final String urlPattern;
    public final InvalidationTracker tracker;
    public final int mode;
    public final Object source;

    public RedirectTask(Offer offer, String urlPattern, InvalidationTracker tracker, int mode, Object source) {
        this.offer = offer;
        this.urlPattern = urlPattern;
        this.tracker = tracker;
        this.mode = mode;
        this.source = source;
    }

    /** An offer, by the URL it redirects to. */
    public static final class Offer {
        private String redirectionUrl;

        public Offer(String redirectionUrl) {
            this.redirectionUrl = redirectionUrl;
        }

        public String getRedirectionUrl() {
            return redirectionUrl;
        }

        /**
         * Changing the URL after a task is built changes what openOffer opens, because the task
         * keeps this same Offer object.
         */
        public void setRedirectionUrl(String redirectionUrl) {
            this.redirectionUrl = redirectionUrl;
        }
    }
}

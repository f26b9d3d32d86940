package com.github.appintro;

/** Stand-in for AppIntro's page transformer kinds; only Parallax is named by the callers. */
public abstract class AppIntroPageTransformerType {
    private AppIntroPageTransformerType() {
    }

    public static final class Parallax extends AppIntroPageTransformerType {
        /**
         * The factors are ignored and nothing animates.
         */
        public Parallax(double titleParallaxFactor, double imageParallaxFactor, double descriptionParallaxFactor) {
        }
    }
}

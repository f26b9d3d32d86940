package com.github.appintro;

/** Stand-in for AppIntro's page transformer kinds; only Parallax is named by the callers. */
public abstract class AppIntroPageTransformerType {
    private AppIntroPageTransformerType() {
    }

    public static final class Parallax extends AppIntroPageTransformerType {
        public final double titleParallaxFactor, imageParallaxFactor, descriptionParallaxFactor;

        public Parallax(double titleParallaxFactor, double imageParallaxFactor, double descriptionParallaxFactor) {
            this.titleParallaxFactor = titleParallaxFactor;
            this.imageParallaxFactor = imageParallaxFactor;
            this.descriptionParallaxFactor = descriptionParallaxFactor;
        }
    }
}

package app.koin;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Koin component whose default Koin instance comes from {@link KoinSetup}.
 */

public interface KoinAware extends KoinComponent {

	@Override
	@NotNull
	Koin getKoin();

	/**
	 * Helper class to provide access to the Koin instance.
	 */
	final class Helper {

		@NotNull
		public static Koin getKoin(@NotNull final KoinAware instance) {
			// The argument is ignored; every KoinAware shares the single lazily built Koin from
			// KoinSetup.
			return KoinSetup.instance.getKoin();
		}
	}
}

/*
 * Callback contract with six lifecycle hooks, none of which takes arguments or returns a value.
 */
package unnamed;

public interface LifecycleListener3 {
	void onAttach();

	void onDetach();

	void onResume();

	void onPause();

	void onCreate();

	void onDestroy();
}

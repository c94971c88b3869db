/*
 * Narrows the base delegate's view to VkHtmlGameView and keeps a plain attached flag.
 */
package unnamed

class HtmlGameDelegate(view: StoryView, dataProvider: ProfileSource)
	: BaseDelegate(view, dataProvider), VkHtmlGameView.ViewProvider
{
	override val view: VkHtmlGameView
		get() = super.view as VkHtmlGameView

	var isAttached = false
		set(value) {
			field = value
		}
}

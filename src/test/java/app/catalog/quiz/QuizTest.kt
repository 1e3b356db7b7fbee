package app.catalog.quiz

import ooo.eristavi.client.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeDriver
import testing.StubServerRule

/** C5: the quiz from the catalog's banner, five answers, the stub catalog's matching flats, and back to the first question. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class QuizTest {
    @get:Rule
    val stub = StubServerRule()

    private fun answer(question: String, option: String) {
        ComposeDriver.waitUntil(question) { ComposeDriver.exists(question) }
        ComposeDriver.click(option)
        ComposeDriver.click("Далее")
    }

    @Test
    fun fiveAnswersGiveTheMatchingFlatsAndRestartGoesBackToTheFirstQuestion() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeDriver.waitUntil("home") { ComposeDriver.exists("ЖК Гранат") }
        // The quiz banner follows the first project in the catalog tab.
        ComposeDriver.click("Каталог")
        ComposeDriver.scrollTo("Пять вопросов")
        ComposeDriver.click("Пять вопросов")

        answer("Для чего покупаете квартиру?", "Для семьи")
        answer("Сколько комнат вам нужно?", "2-комнатные")
        answer("Какой у вас бюджет?", "До 8 млн ₽")
        answer("Какой этаж предпочитаете?", "Пониже")
        answer("Где ищете квартиру?", "Челябинская область")
        ComposeDriver.waitUntil("results") { ComposeDriver.exists("Нашлось") }

        // Korkino's two-room flats up to the 4th floor and 8 million, the larger first (family), then the cheaper.
        assertTrue(ComposeDriver.exists("Нашлось: 2"))
        assertTrue(ComposeDriver.exists("Сначала самые просторные варианты"))
        val rows = ComposeDriver.texts().filter { "этаж" in it }
        assertEquals(2, rows.size)
        assertTrue(rows[0], rows[0].startsWith("2 комнаты, 55 м² Коркино Парк · этаж 1"))
        assertTrue(rows[1], rows[1].startsWith("2 комнаты, 55 м² Коркино Парк · этаж 3"))

        ComposeDriver.click("Изменить ответы")
        ComposeDriver.waitUntil("the first question") { ComposeDriver.exists("Для чего покупаете квартиру?") }
    }
}

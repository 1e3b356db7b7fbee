/*
 * Checks the quiz flow on a 400 by 2400 dp screen. The test reaches the quiz from its banner in
 * the catalog tab, then gives five answers through answer(), which waits for each question before
 * clicking. It counts and reads the matching flats from the screen texts. It then edits the
 * answers, changing only the budget, and checks the wider result.
 */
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

/** C5: the quiz from the catalog's banner, five answers, the stub catalog's matching flats, then again with no budget limit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class QuizTest {
    @get:Rule
    val stub = StubServerRule()

    /** Answers [question] with [option], or keeps the answer given before when there is none. */
    private fun answer(question: String, option: String? = null) {
        ComposeDriver.waitUntil(question) { ComposeDriver.exists(question) }
        // With option null, nothing is clicked and only "Далее" is pressed.
        option?.let(ComposeDriver::click)
        ComposeDriver.click("Далее")
    }

    @Test
    fun fiveAnswersGiveTheMatchingFlatsAndRestartGoesBackToTheFirstQuestion() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeDriver.waitUntil("home") { ComposeDriver.exists("ЖК Гранат") }
        // The quiz banner follows the first project in the catalog tab.
        ComposeDriver.click("Каталог")
        ComposeDriver.scrollTo("Пять вопросов")
        // The banner is scrolled into view before it is clicked.
        ComposeDriver.click("Пять вопросов")

        answer("Для чего покупаете квартиру?", "Для семьи")
        answer("Сколько комнат вам нужно?", "2-комнатные")
        answer("Какой у вас бюджет?", "До 5 млн ₽")
        answer("Какой этаж предпочитаете?", "Пониже")
        answer("Где ищете квартиру?", "Не важно")
        ComposeDriver.waitUntil("results") { ComposeDriver.exists("Нашлось") }

        // Two-room flats up to the 4th floor and 5 million, only Korkino's (the city's cost more), the larger first
        // (family), then the cheaper.
        assertTrue(ComposeDriver.exists("Нашлось: 2"))
        assertTrue(ComposeDriver.exists("Сначала самые просторные варианты"))
        val rows = ComposeDriver.texts().filter { "этаж" in it }
        assertEquals(2, rows.size)
        assertTrue(rows[0], rows[0].startsWith("2 комнаты, 55 м² Коркино Парк · этаж 1"))
        assertTrue(rows[1], rows[1].startsWith("2 комнаты, 55 м² Коркино Парк · этаж 3"))

        // Editing the answers goes back to the first question with the earlier answers still
        // selected.
        ComposeDriver.click("Изменить ответы")
        // The answers stay; with no budget limit the city's low two-room flats join, the dearest last.
        answer("Для чего покупаете квартиру?")
        answer("Сколько комнат вам нужно?")
        answer("Какой у вас бюджет?", "Бюджет не ограничен")
        answer("Какой этаж предпочитаете?")
        answer("Где ищете квартиру?")
        ComposeDriver.waitUntil("results") { ComposeDriver.exists("Нашлось") }
        // Lifting the budget limit widens two matches to five.
        assertTrue(ComposeDriver.exists("Нашлось: 5"))
        val allRows = ComposeDriver.texts().filter { "этаж" in it }
        assertEquals(5, allRows.size)
        // The fifth row is the Лайм flat on floor 3, the dearest one, listed last.
        assertTrue(allRows[4], allRows[4].startsWith("2 комнаты, 56,7 м² Лайм · этаж 3"))
    }
}

// The health-scheme pages talk to HealthyPlanActivity over the bridge: every message goes to the handler
// "JS_native" as JSON with a scheme; the screen calls the page's "Native_js" with {"scheme":"left"|"right"}.
function toNative(message, answer) {
    WebViewJavascriptBridge.callHandler('JS_native', JSON.stringify(message), answer);
}

function show(id, text) {
    document.getElementById(id).textContent = text == null ? '' : text;
}

function onBridge(start, right) {
    var ready = function () {
        WebViewJavascriptBridge.registerHandler('Native_js', function (data, reply) {
            var scheme = JSON.parse(data).scheme;
            if (scheme === 'left') {
                reply(JSON.stringify({scheme: 'goback'}));
            } else if (scheme === 'right' && right) {
                right();
            }
        });
        start();
    };
    if (window.WebViewJavascriptBridge) {
        ready();
    } else {
        document.addEventListener('WebViewJavascriptBridgeReady', ready);
    }
}

// A plan (or one item of it) as the server gives it: its name, weekly totals and items with their contents.
function showPlan(text) {
    var plan = {};
    try {
        plan = JSON.parse(text) || {};
    } catch (e) {
    }
    if (plan.json) {
        try {
            plan = JSON.parse(plan.json);
        } catch (e) {
        }
    }
    if (plan.data) {
        plan = plan.data;
    }
    show('name', plan.name);
    show('week', plan.intakePerWeek != null || plan.weekly_absorb != null
        ? 'In ' + (plan.intakePerWeek || plan.weekly_absorb || 0) + ' kcal, out '
          + (plan.consumptionPerWeek || plan.weekly_consume || 0) + ' kcal a week' : '');
    show('content', plan.content || plan.forPeople);
    var list = document.getElementById('items');
    (plan.planlist || []).forEach(function (item) {
        var row = document.createElement('li');
        row.textContent = item.name + (item.time ? ' ' + item.time : '') + (item.content ? ': ' + item.content : '');
        list.appendChild(row);
    });
    return plan;
}

function isNumberArray(arr) {
    return arr && arr.length > 0 && typeof arr[0] === 'number';
}

function initChart(heightPx) {
    var dom = document.getElementById('main');
    if (heightPx && heightPx > 0) {
        dom.style.height = heightPx + 'px';
    }
    var old = echarts.getInstanceByDom(dom);
    if (old) {
        old.dispose();
    }
    return echarts.init(dom);
}

function fixGradient(data) {
    for (var i = 0; i < data.length; i++) {
        var style = data[i].itemStyle;
        if (style && style.color && typeof style.color === 'object' && !style.color.type) {
            style.color.type = 'linear';
            style.color.x = 0;
            style.color.y = 0;
            style.color.x2 = 0;
            style.color.y2 = 1;
        }
    }
    return data;
}

function horizontalBarChart(heightPx, names, values, color) {
    var chart = initChart(heightPx);
    chart.setOption({
        grid: { left: 10, right: 50, top: 10, bottom: 10, containLabel: true },
        tooltip: { trigger: 'axis', axisPointer: { type: 'shadow' } },
        xAxis: { type: 'value' },
        yAxis: { type: 'category', inverse: true, data: names },
        series: [{
            type: 'bar',
            data: values,
            barMaxWidth: 24,
            itemStyle: { color: color },
            label: { show: true, position: 'right' }
        }]
    });
}

function lineChart(labels, values, zoom, color, areaStyle) {
    var chart = initChart(0);
    var line = { type: 'line', data: values, smooth: true, itemStyle: { color: color } };
    if (areaStyle) {
        line.areaStyle = areaStyle;
    }
    var option = {
        grid: { left: 10, right: 20, top: 20, bottom: zoom == 1 ? 50 : 20, containLabel: true },
        tooltip: { trigger: 'axis' },
        xAxis: { type: 'category', boundaryGap: false, data: labels },
        yAxis: { type: 'value' },
        series: [line]
    };
    if (zoom == 1) {
        option.dataZoom = [{ type: 'inside', start: 0, end: 50 }, { type: 'slider', start: 0, end: 50 }];
    }
    chart.setOption(option);
}

function ringChart(data, centerText, ratio) {
    var chart = initChart(0);
    var rate = ratio && ratio.length > 0 ? ratio[0] : 0;
    chart.setOption({
        title: { text: centerText, left: 'center', top: 'center', textStyle: { fontSize: 16, color: '#333333' } },
        tooltip: { trigger: 'item' },
        series: [
            {
                type: 'pie',
                radius: ['50%', '70%'],
                label: { show: true, formatter: '{b}\n{c}' },
                data: fixGradient(data || [])
            },
            {
                type: 'pie',
                radius: ['40%', '44%'],
                silent: true,
                label: { show: false },
                data: [
                    { value: rate, itemStyle: { color: '#1E88E5' } },
                    { value: 1 - rate, itemStyle: { color: '#EEEEEE' } }
                ]
            }
        ]
    });
}
